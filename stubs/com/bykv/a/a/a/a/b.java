// Stand-in for the CSJ SDK type com.bykv.a.a.a.a.b: holds the empty ValueSet (every slot unset) in field a.
package com.bykv.a.a.a.a;

import com.bykv.vk.openvk.api.proto.ValueSet;

public final class b implements ValueSet {

    public static final ValueSet a = new b();

    private b() {
    }

    @Override
    public int intValue(int key) {
        return 0;
    }

    @Override
    public float floatValue(int key) {
        return 0f;
    }

    @Override
    public boolean booleanValue(int key) {
        return false;
    }

    @Override
    public <T> T objectValue(int key, Class<T> type) {
        return null;
    }
}
