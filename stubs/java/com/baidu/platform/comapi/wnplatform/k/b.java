// Stand-in for a walking-navigation sensor listener type (Baidu wnplatform).
package com.baidu.platform.comapi.wnplatform.k;

public interface b {
}
