// Stand-in for com.baidu.mapapi.CoordType (Baidu map SDK): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    /**
     * Only BD09LL is defined here, while the Baidu SDK's CoordType also offers GCJ02.
     */
    BD09LL
}
