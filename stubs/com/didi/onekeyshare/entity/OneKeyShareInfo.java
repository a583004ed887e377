// Stands for the share SDK's one-key share: one content per platform.
package com.didi.onekeyshare.entity;

import java.util.ArrayList;
import java.util.List;

public class OneKeyShareInfo {
    public List<ShareInfo> shareInfos = new ArrayList<>();
}
