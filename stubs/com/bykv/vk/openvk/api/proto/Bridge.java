// Stand-in for the CSJ SDK type com.bykv.vk.openvk.api.proto.Bridge: a numbered-call channel between SDK and app.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {

    ValueSet values();

    <T> T call(int method, ValueSet valueSet, Class<T> cs);
}
