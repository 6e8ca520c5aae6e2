// Stand-in for com.baidu.mapapi.walknavi.model.RouteGuideKind (Baidu walking navigation): kinds of turn prompts.
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
    NONE, FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT, START, END
}
