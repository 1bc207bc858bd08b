// Stand-in for the BJCA signing SDK (cn.org.bjca.sdk.core): receives the JSON answer of a call.
package cn.org.bjca.sdk.core.kit;

public interface YWXListener {
    void callback(String json);
}
