// Stand-in for a walking-navigation message decoder (Baidu walknavi): puts a message's type and arguments into a bundle.
package com.baidu.platform.comapi.walknavi.g.b;

import android.os.Bundle;

public class a {

    public static void a(Bundle out, int type, int arg1, int arg2) {
        out.putInt("type", type);
        out.putInt("arg1", arg1);
        out.putInt("arg2", arg2);
    }
}
