package com.example.module_hzd_host.zhishi

class ZishiItemKey(private val key: (index: Int, item: Pair<String, Int>) -> Any,private val items: List<Pair<String, Int>>):(Int)->Any {
    override fun invoke(index: Int): Any {

        // Throws IndexOutOfBoundsException when index is outside items; key gets the matching pair.
        return key(index, items[index])
    }
}
