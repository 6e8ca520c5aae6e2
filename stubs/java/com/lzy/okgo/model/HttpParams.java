// Stand-in for com.lzy.okgo.model.HttpParams (OkGo): form fields, sent url-encoded in the body.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
}
