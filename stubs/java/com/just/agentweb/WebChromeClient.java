// Stand-in for com.just.agentweb (AgentWeb): the chrome client type AgentWeb forwards progress and titles to.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
