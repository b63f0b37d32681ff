/*
 * Holds no data; callers pass a fresh instance to start initialization.
 */
package com.obdavex.youli.sdk.base.bean;

public class SDKInitInfo
{
}
