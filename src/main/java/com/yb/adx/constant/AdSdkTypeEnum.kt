/*
 * leagueId goes out as text in the "leaguePlatform" field of ad-action reports.
 */
package com.yb.adx.constant

/**
 * Ad platforms the SDK can run on; typeName names the platform's SdkCore service, leagueId is the id
 * reported for ads it serves.
 */
enum class AdSdkTypeEnum(val typeName: String, val leagueId: Int) {
    TOP_ON("TOP_ON", 1),
}
