package com.yb.red.interfaces

import com.yb.red.bean.SuperRedInfo

/**
 * 接入方向服务端同步红包信息；[remark] 为打开红包时传入的备注
 */
interface SuperRedInfoDelegate {
    /** 重新获取红包信息（进入下一阶段），失败返回 null */
    suspend fun updateStage(info: SuperRedInfo, remark: String?): SuperRedInfo?

    /** 换成普通视频任务，失败返回 null */
    suspend fun changeFlag(info: SuperRedInfo, remark: String?): SuperRedInfo?

    /** 领取奖励，返回是否成功 */
    suspend fun receiveReward(info: SuperRedInfo, remark: String?): Boolean
}
