package cm.cookbook.bean

/**
 * cm.cookbook.bean.CookBookRecommendBean
 * 推荐数据
 */
data class CookBookRecommendBean(val list: List<CookBookRecommend>,
                                 val total: Int)
