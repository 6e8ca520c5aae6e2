// Stand-in for a walking-navigation state listener type (Baidu wnplatform).
package com.baidu.platform.comapi.wnplatform.c;

public interface b {
}
