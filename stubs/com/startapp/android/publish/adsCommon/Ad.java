/*
 * Stand-in for the StartApp ad SDK's Ad: there is no ad network here.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
