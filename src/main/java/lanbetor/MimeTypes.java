/*
 * Collects MIME type strings as public constants so callers can name content types instead of
 * repeating literals. The class holds only static final String fields and no methods, so each
 * value is a compile-time constant that the compiler copies into the code that uses it. Besides
 * full types, five prefix constants name the top-level families audio, image, application, text
 * and video; a caller can test any type against them with startsWith to sort it into a family. The
 * declaration order does not follow the families, because image and application constants are
 * interleaved.
 */
package lanbetor;

/**
 * Final, with no declared constructor, so Java still supplies a default public one; an instance
 * would carry no state, since every field is static.
 */
public final class MimeTypes {

    public static final String MIME_WAIS_SOURCE = "application/x-wais-source";

    /**
     * Belongs to the video family, so it matches VIDEO_PREFIX even though it is declared far from
     * the other video constants.
     */
    public static final String MIME_ASF = "video/x-ms-asf";

    public static final String MIME_X509_CA_CERT = "application/x-x509-ca-cert";

    public static final String MIME_AVI = "video/avi";

    public static final String MIME_PKIPKO = "application/ynd.ms-pkipko";

    public static final String MIME_SGI_MOVIE = "video/x-sgi-movie";

    /**
     * Spelled without an x- prefix, unlike MIME_GZIP and MIME_COMPRESSED, so an equals check
     * against one of them never matches the others.
     */
    public static final String MIME_ZIP = "application/zip";

    /**
     * Two XML types exist here, this one and MIME_TEXT_XML, so code that recognises XML by
     * equality has to test both strings.
     */
    public static final String MIME_XML_APP = "application/xml";

    /**
     * The trailing slash keeps the prefix test exact: "audio/mpeg".startsWith(AUDIO_PREFIX) is
     * true, while a string such as "audiox" does not match.
     */
    public static final String AUDIO_PREFIX = "audio/";

    /**
     * Every constant from here to MIME_AUDIO_WAV begins with AUDIO_PREFIX, so a prefix test covers
     * all of them without listing each one.
     */
    public static final String MIME_AUDIO_BASIC = "audio/basic";

    public static final String MIME_AUDIO_MID = "audio/mid";

    public static final String MIME_AUDIO_MPEG = "audio/mpeg";

    public static final String MIME_AUDIO_AIFF = "audio/x-aiff";

    public static final String MIME_AUDIO_MPEGURL = "audio/x-mpegurl";

    public static final String MIME_AUDIO_REALAUDIO = "audio/x-pn-realaudio";

    public static final String MIME_AUDIO_WAV = "audio/x-wav";

    /**
     * Matches every MIME_IMAGE_ constant, including the x- subtypes such as image/x-icon and the
     * suffixed image/svg+xml.
     */
    public static final String IMAGE_PREFIX = "image/";

    public static final String MIME_IMAGE_BMP = "image/bmp";

    public static final String MIME_IMAGE_COD = "image/cod";

    public static final String MIME_IMAGE_GIF = "image/gif";

    public static final String MIME_IMAGE_IEF = "image/ief";

    public static final String MIME_IMAGE_JPEG = "image/jpeg";

    public static final String MIME_IMAGE_PIPEG = "image/pipeg";

    /**
     * The +xml suffix is part of the subtype, so this value matches IMAGE_PREFIX but not
     * TEXT_PREFIX, even though SVG content is XML text.
     */
    public static final String MIME_IMAGE_SVG = "image/svg+xml";

    public static final String MIME_IMAGE_TIFF = "image/tiff";

    public static final String MIME_IMAGE_CMU_RASTER = "image/x-cmu-raster";

    public static final String MIME_IMAGE_CMX = "image/x-cmx";

    public static final String MIME_IMAGE_ICON = "image/x-icon";

    /**
     * From here the image and application constants alternate, so the family of a constant must be
     * read from its value, not from its neighbours.
     */
    public static final String MIME_IMAGE_PORTABLE_ANYMAP = "image/x-portable-anymap";

    public static final String MIME_MSPUBLISHER = "application/x-mspublisher";

    public static final String MIME_IMAGE_PORTABLE_BITMAP = "image/x-portable-bitmap";

    public static final String MIME_MSSCHEDULE = "application/x-msschedule";

    public static final String MIME_IMAGE_PORTABLE_GRAYMAP = "image/x-portable-graymap";

    public static final String MIME_MSTERMINAL = "application/x-msterminal";

    public static final String MIME_IMAGE_PORTABLE_PIXMAP = "image/x-portable-pixmap";

    public static final String MIME_MSWRITE = "application/x-mswrite";

    public static final String MIME_IMAGE_RGB = "image/x-rgb";

    public static final String MIME_NETCDF = "application/x-netcdf";

    public static final String MIME_IMAGE_XBITMAP = "image/x-xbitmap";

    public static final String MIME_PERFMON = "application/x-perfmon";

    public static final String MIME_IMAGE_XPIXMAP = "image/x-xpixmap";

    public static final String MIME_MSWORD = "application/msword";

    public static final String MIME_GZIP = "application/x-gzip";

    public static final String MIME_PICS_RULES = "application/pics-rules";

    public static final String MIME_BCPIO = "application/x-bcpio";

    public static final String MIME_ENVOY = "application/envoy";

    public static final String MIME_DVI = "application/x-dvi";

    public static final String MIME_INTERNET_SIGNUP = "application/x-internet-signup";

    public static final String MIME_MS_PROJECT = "application/vnd.ms-project";

    public static final String MIME_MSACCESS = "application/x-msaccess";

    public static final String MIME_PKCS10 = "application/pkcs10";

    /**
     * The generic type for arbitrary binary data, which is commonly used when no more specific
     * type is known for a file.
     */
    public static final String MIME_OCTET_STREAM = "application/octet-stream";

    public static final String MIME_SET_PAYMENT_INITIATION = "application/set-payment-initiation";

    public static final String MIME_PDF = "application/pdf";

    public static final String MIME_MS_WORKS = "application/vnd.ms-works";

    public static final String MIME_PKICERTSTORE = "application/vnd.ms-pkicertstore";

    /**
     * Matches every application constant, whether its subtype is registered, vendor-specific
     * (vnd.) or experimental (x-); for example, MIME_MS_EXCEL and MIME_ZIP both start with it.
     */
    public static final String APPLICATION_PREFIX = "application/";

    public static final String MIME_MSCLIP = "application/x-msclip";

    public static final String MIME_MSDOWNLOAD = "application/x-msdownload";

    public static final String MIME_ODA = "application/oda";

    public static final String MIME_SET_REGISTRATION_INITIATION = "application/set-registration-initiation";

    public static final String MIME_MS_POWERPOINT = "application/vnd.ms-powerpoint";

    public static final String MIME_JAVASCRIPT = "application/x-javascript";

    public static final String MIME_FUTURESPLASH = "application/futuresplash";

    public static final String MIME_CSH = "application/x-csh";

    public static final String MIME_CDF = "application/x-cdf";

    public static final String MIME_POSTSCRIPT = "application/postscript";

    public static final String MIME_MSMETAFILE = "application/x-msmetafile";

    public static final String MIME_MS_OUTLOOK = "application/vnd.ms-outlook";

    public static final String MIME_LATEX = "application/x-latex";

    public static final String MIME_PKISECCAT = "application/vnd.ms-pkiseccat";

    public static final String MIME_COMPRESSED = "application/x-compressed";

    public static final String MIME_MSMONEY = "application/x-msmoney";

    public static final String MIME_DIRECTOR = "application/x-director";

    public static final String MIME_PKIX_CRL = "application/pkix-crl";

    public static final String MIME_FRACTALS = "application/fractals";

    public static final String MIME_IPHONE = "application/x-iphone";

    public static final String MIME_HDF = "application/x-hdf";

    public static final String MIME_MSCARDFILE = "application/x-mscardfile";

    public static final String MIME_MSMEDIAVIEW = "application/x-msmediaview";

    public static final String MIME_PKISTL = "application/vnd.ms-pkistl";

    public static final String MIME_WINHLP = "application/winhlp";

    public static final String MIME_OLESCRIPT = "application/olescript";

    public static final String MIME_GTAR = "application/x-gtar";

    public static final String MIME_MS_EXCEL = "application/vnd.ms-excel";

    public static final String MIME_HTA = "application/hta";

    public static final String MIME_MAC_BINHEX40 = "application/mac-binhex40";

    public static final String MIME_COMPRESS = "application/x-compress";

    public static final String MIME_INTERNET_PROPERTY_STREAM = "application/internet-property-stream";

    public static final String MIME_RTF = "application/rtf";

    public static final String MIME_CPIO = "application/x-cpio";

    public static final String MIME_PKCS12 = "application/x-pkcs12"; // pfx

    public static final String MIME_IMAGE_XWINDOWDUMP = "image/x-xwindowdump";

    public static final String MIME_PKCS7_CERTIFICATES = "application/x-pkcs7-certificates"; // spc

    /**
     * Only types declared with text/ match; MIME_XML_APP and MIME_JAVASCRIPT carry textual content
     * but sit under APPLICATION_PREFIX.
     */
    public static final String TEXT_PREFIX = "text/";

    public static final String MIME_PKCS7_CERTREQRESP = "application/x-pkcs7-certreqresp";

    public static final String MIME_TEXT_CSS = "text/css";

    public static final String MIME_PKCS7_MIME = "application/x-pkcs7-mime"; // p7c

    /**
     * A comma-separated value type; MIME_TEXT_TAB_SEPARATED_VALUES is a different string for
     * tab-delimited data.
     */
    public static final String MIME_TEXT_CSV = "text/csv";

    public static final String MIME_PKCS7_SIGNATURE = "application/x-pkcs7-signature";

    public static final String MIME_TEXT_H323 = "text/h323";

    public static final String MIME_SH = "application/x-sh";

    public static final String MIME_TEXT_HTML = "text/html";

    public static final String MIME_SHAR = "application/x-shar";

    public static final String MIME_TEXT_IULS = "text/iuls";

    public static final String MIME_SHOCKWAVE_FLASH = "application/x-shockwave-flash";

    /**
     * All constants are lowercase, and String.equals and startsWith are case-sensitive, so a
     * header value such as "Text/Plain" must be lowercased before it will match.
     */
    public static final String MIME_TEXT_PLAIN = "text/plain";

    public static final String MIME_STUFFIT = "application/x-stuffit";

    public static final String MIME_TEXT_RICHTEXT = "text/richtext";

    public static final String MIME_SV4CPIO = "application/x-sv4cpio";

    public static final String MIME_TEXT_SCRIPTLET = "text/scriptlet";

    public static final String MIME_SV4CRC = "application/x-sv4crc";

    public static final String MIME_TEXT_TAB_SEPARATED_VALUES = "text/tab-separated-values";

    public static final String MIME_TAR = "application/x-tar";

    public static final String MIME_TEXT_WEBVIEWHTML = "text/webviewhtml";

    public static final String MIME_TCL = "application/x-tcl";

    public static final String MIME_TEXT_X_COMPONENT = "text/x-component";

    public static final String MIME_TEX = "application/x-tex";

    public static final String MIME_TEXT_X_SETEXT = "text/x-setext";

    public static final String MIME_TEXINFO = "application/x-texinfo";

    public static final String MIME_TEXT_X_VCARD = "text/x-vcard";

    public static final String MIME_TROFF = "application/x-troff";

    public static final String MIME_TEXT_XML = "text/xml";

    public static final String MIME_TROFF_MAN = "application/x-troff-man";

    /**
     * Matches MIME_ASF, MIME_AVI, MIME_SGI_MOVIE and each MIME_VIDEO_ constant, wherever they are
     * declared in the class.
     */
    public static final String VIDEO_PREFIX = "video/";

    public static final String MIME_TROFF_ME = "application/x-troff-me";

    public static final String MIME_VIDEO_MPEG = "video/mpeg";

    public static final String MIME_TROFF_MS = "application/x-troff-ms";

    public static final String MIME_VIDEO_QUICKTIME = "video/quicktime";

    public static final String MIME_USTAR = "application/x-ustar";

    /**
     * The last constant in the class; a new type can be appended anywhere, because nothing depends
     * on field order.
     */
    public static final String MIME_VIDEO_X_LA_ASF = "video/x-la-asf";
}
