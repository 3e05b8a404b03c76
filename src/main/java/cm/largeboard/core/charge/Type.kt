package cm.largeboard.core.charge

/**
 * code is sent as the type field of gold grants; 8 and 11 are unused.
 */
enum class Type(val code: Int) {
    UNKNOWN(0),  CHARGE_INCOME_TYPE(1), /// 充电收益
    NEW_USER_TYPE(2), // 新人现金
    SIGN_IN_TYPE(3),  // 签到奖励
    DOUBLE_TYPE(4),   // 双倍奖励
    BUBBLE_TYPE(5),   // 气泡奖励
    WHEEL_TYPE(6),   //转盘奖励
    REWARD_VIDEO_TYPE(7),  //激励视频奖励
    SCRATCH_TYPE(9),
    MAIN_CLEAN_TYPE(10),
    COME_BACK(12), // 回来了

    GUESS(13),

    TASK(14);
}
