/*
 * Subclasses Umeng's Weibo share callback activity in the app package and adds no behavior.
 */
package com.raldeto.mall.client;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
