// Stand-in for the CSJ SDK type com.bykv.vk.openvk.api.proto.ValueSet: the numbered payload slots of a Bridge call.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {

    int intValue(int key);

    float floatValue(int key);

    boolean booleanValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
