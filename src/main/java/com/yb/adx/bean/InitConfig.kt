package com.yb.adx.bean

/**
 * Options a host may hand to AdSdkCore.init, passed on to the platform's SdkCore.
 */
class InitConfig
