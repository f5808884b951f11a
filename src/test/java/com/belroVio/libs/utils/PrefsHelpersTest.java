/*
 * Robolectric tests of two preference stores. UserInfoSp keeps a logged-in user and a device id,
 * and clearUserInfo wipes both. PublicSp keeps member data and returns it as a MenberGetInfoBean.
 * The first asserts in each test expect nothing stored yet, so they also check the empty case: no
 * user, no login and null member data.
 */
package com.belroVio.libs.utils;

import android.app.Application;

import com.belroVio.libs.bean.User;
import com.belroVio.libs.data.PublicSp;
import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;
import com.welterel.app.data.sp.UserInfoSp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrefsHelpersTest {

    /** UserInfoSp writes its own file and reads it back through PreferenceHelper by file name. */
    @Test
    public void userInfoIsReadFromTheFileItWasSavedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // With no saved user, isLogin is false and getUserInfo is null.
        assertFalse(UserInfoSp.isLogin(app));
        assertNull(UserInfoSp.getUserInfo(app));

        UserInfoSp.saveUserInfo(app, new User());
        // setDeviceId takes no context, yet getDeviceId(app) reads the same value back.
        UserInfoSp.setDeviceId("device-1");
        // Saving any User object, even an empty one, is enough for isLogin to turn true.
        assertTrue(UserInfoSp.isLogin(app));
        assertNotNull(UserInfoSp.getUserInfo(app));
        assertEquals("device-1", UserInfoSp.getDeviceId(app));

        UserInfoSp.clearUserInfo(app);
        assertFalse(UserInfoSp.isLogin(app));
        // After clearUserInfo the device id reads back as an empty string, not null.
        assertEquals("", UserInfoSp.getDeviceId(app));
    }

    /** The member data from Member/getInfo is kept as JSON and comes back as a bean; none stored is null. */
    @Test
    public void vipDataComesBackAsTheBeanItWas() {
        assertNull(PublicSp.getVipDataStart());
        MenberGetInfoBean bean = new MenberGetInfoBean();
        bean.setM_type(3);
        bean.setM_end_time(1700000000000L);
        PublicSp.setVipDataStart(bean);

        // The stored bean is checked field by field, not compared as the object that was passed
        // in.
        MenberGetInfoBean stored = PublicSp.getVipDataStart();
        assertEquals(3, stored.getM_type());
        assertEquals(1700000000000L, stored.getM_end_time());
    }
}
