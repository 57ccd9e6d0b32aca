package com.yb.red.bean

import com.yb.red.constant.SuperRedFlagEnum
import com.yb.red.constant.SuperRedStage

/**
 * 红包信息
 * @param [id] 红包 id
 * @param [sceneType] 场景
 * @param [stage] 当前阶段
 * @param [flag] 任务类型
 * @param [allowConvertVideo] 是否允许换成普通视频任务
 * @param [verifyProcess] 点击下载后是否要验证应用数量（有新安装的 APP）
 * @param [remainVideoNum] 剩余视频数
 * @param [experienceSeconds] 需要体验 APP 的秒数
 */
data class SuperRedInfo(
    val id: Int,
    val sceneType: Int,
    val stage: SuperRedStage,
    val flag: SuperRedFlagEnum,
    val allowConvertVideo: Boolean = false,
    val verifyProcess: Boolean = false,
    val remainVideoNum: Int = 0,
    val experienceSeconds: Int = 0
)

/**
 * 同一红包的信息，阶段改为 [stage]
 */
fun SuperRedInfo.updateToStage(stage: SuperRedStage): SuperRedInfo = copy(stage = stage)
