package com.didiglobal.teemo

/**
 * 网络RTT相关配置
 *
 * @property failedRequestRTT 网络请求失败时的默认RTT（1000ms~）
 * @property rttMaxCache RTT缓存的最大数量（10~）
 * @property rttHalfLife 平滑的半衰期，随着时间的推移，旧的RTT样本对当前估计当前的贡献将成指数级下降。半衰期后，贡献权重降低到50%。（5s~） half_life = 0.5/(1-alpha), alpha为每一次 加权平均 所占的权重
 * @property transRTTCoefficient Transport层平滑RTT系数（0.1-1.0） 测量值 = 网络RTT（测量值） * 系数
 * @property httpRttThreshold HTTP层通过RTT值估算弱网时的RTT门限值
 * @property transRttThreshold Transport层通过RTT值估算弱网时的RTT门限值
 * @property updateInterval 累计指定时间间隔
 * @property updateRttCount 累计指定RTT样本个数
 * @property updateRttDiff 本次平滑RTT相对于上一次平滑RTT的差值（千分比）
 * @property rttEffectiveTimeMax  网络状态切换之后网络RTT值的失效时间
 * @property httpRttEffectiveBodySize 只有当大数据流量到达这个值之后，HTTP层的RTT测量值才被认为有效（用于平滑操作）
 */
class NetworkRttConfig {
    /**
     * 网络请求失败时的默认RTT（1000ms~）
     */
    var failedRequestRTT = 7000
        get() = field.coerceAtLeast(1000)

    /**
     * RTT缓存的最大数量（10~）
     */
    val rttMaxCache = 30
        get() = field.coerceAtLeast(10)

    /**
     * 平滑的半衰期，随着时间的推移，旧的RTT样本对当前估计当前的贡献将成指数级下降。半衰期后，贡献权重降低到50%。（5s~）
     * half_life = 0.5/(1-alpha), alpha为每一次 加权平均 所占的权重
     */
    val rttHalfLife = 15000
        get() = field.coerceAtLeast(5000)

    /**
     * Transport层平滑RTT系数（0.1-1.0）
     * 测量值 = 网络RTT（测量值） * 系数
     */
    val transRTTCoefficient = 1.0
        get() = field.coerceAtLeast(0.1)

    /**
     * HTTP层通过RTT值估算弱网时的RTT门限值
     */
    var httpRttThreshold = 500
        get() = field.coerceAtLeast(100)
    /**
     * Transport层通过RTT值估算弱网时的RTT门限值
     */
    var transRttThreshold = 500
        get() = field.coerceAtLeast(100)
    /**
     * 累计指定时间间隔
     */
    var updateInterval = 7000
        get() = field.coerceAtLeast(1000)
    /**
     * 累计指定RTT样本个数
     */
    var updateRttCount = 10
        get() = field.coerceAtLeast(5)
    /**
     * 本次平滑RTT相对于上一次平滑RTT的差值（千分比）
     */
    var updateRttDiff = 10
        get() = field.coerceAtLeast(5)
    /**
     * 网络状态切换之后网络RTT值的失效时间
     */
    var rttEffectiveTimeMax: Int = 10_000
        get() = field.coerceAtLeast(1000)
    /**
     * 只有当大数据流量到达这个值之后，HTTP层的RTT测量值才被认为有效（用于平滑操作）
     */
    var httpRttEffectiveBodySize = 512 * 1024
        get() = field.coerceAtLeast(1024)
}
