// Stand-in for com.lzy.okgo.model.HttpHeaders (OkGo): header names to values, in insertion order.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
}
