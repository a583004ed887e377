// Stand-in for the hybrid web container's cache response.
package db

class Response
