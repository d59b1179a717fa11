package com.teldalin.model_adapter.entity

/** One row of the Mine screen's tool list: its label and left icon (0: none). */
data class MineToolEntity(val tool: String, val image: Int)

/** The rows that MineToolAdapter shows, in order; its clicks are routed by these labels. */
val mineToolList = listOf(
    MineToolEntity("清除缓存", 0),
    MineToolEntity("关于我们", 0),
    MineToolEntity("联系我们", 0),
    MineToolEntity("意见反馈", 0),
    MineToolEntity("条款协议", 0)
)
