// Stand-in for yzq zxing (com.yzq.zxinglibrary, not served by Maven): only the members the app calls.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean isShowbottomLayout = true;

    public void setShowbottomLayout(boolean showbottomLayout) { isShowbottomLayout = showbottomLayout; }
}
