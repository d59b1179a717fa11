/*
 * Saves the selected skin as its materialName string in MMKV under a single key, and reads it back
 * as a SkinEntity through SkinEntity.getSkin.
 */
package com.zaltabex.lutfilter.util

import com.blankj.utilcode.util.LogUtils
import com.torvato.lib_base.utils.MmkvUtils
import com.zaltabex.lutfilter.eitity.SkinEntity

object SkinConfigUtils {
    private const val SKIN_CONFIG = "SKIN_CONFIG"
    /**
     * Returns BG_01 for a missing, empty or unknown name. Returns null only when reading the
     * stored value throws.
     */
    fun getSkinConfig(): SkinEntity? {
        try {
            // When nothing has been stored yet, the default is BG_01's name.
            val code = MmkvUtils.get(
                SKIN_CONFIG,
                SkinEntity.BG_01.materialName
            )
            return if (code.isEmpty()) {
                SkinEntity.BG_01
            } else {
                SkinEntity.getSkin(code)
            }
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
        return null
    }

    /**
     * Stores any string without checking it. An unknown name later reads back as BG_01, and a
     * failed write is only logged.
     */
    fun setSkinConfig(materialName: String) {
        try {
            MmkvUtils.save(
                SKIN_CONFIG,
                materialName
            )
        } catch (e: Throwable) {
            LogUtils.e(e.message)
        }
    }
}
