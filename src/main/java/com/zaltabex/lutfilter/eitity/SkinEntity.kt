/*
 * Defines the nine camera-skin materials, each pairing a skin image, a preview image and a name.
 * generateData hands out the entries as a list, and getSkin turns a stored name back into an
 * entry. SkinConfigUtils saves only the name and rebuilds the entry through getSkin, so the names
 * act as persistence keys.
 */
package com.zaltabex.lutfilter.eitity

import com.zaltabex.lutfilter.R

/**
 * 皮肤的素材
 * @param resId 素材
 * @param previewId 预览图
 * @param materialName 素材的名称
 */
enum class SkinEntity constructor(
    val resId: Int,
    val previewId: Int,
    val materialName: String,
) {
    /**
     * getSkin matches on materialName, so each name must stay unique. If two entries shared a
     * name, the later entry could never be returned, because the earliest match wins.
     */
    BG_01(R.mipmap.pic_cameraskin_01,R.mipmap.ccd_01,"CCD01"),
    BG_02(R.mipmap.pic_cameraskin_02,R.mipmap.ccd_02,"CCD02"),
    BG_03(R.mipmap.pic_cameraskin_03,R.mipmap.ccd_03,"CCD03"),
    BG_04(R.mipmap.pic_cameraskin_04,R.mipmap.ccd_04,"CCD04"),
    BG_05(R.mipmap.pic_cameraskin_05,R.mipmap.ccd_05,"CCD05"),
    BG_06(R.mipmap.pic_cameraskin_06,R.mipmap.ccd_06,"CCD06"),
    BG_07(R.mipmap.pic_cameraskin_07,R.mipmap.ccd_07,"CCD07"),
    BG_08(R.mipmap.pic_cameraskin_08,R.mipmap.ccd_08,"CCD08"),
    BG_09(R.mipmap.pic_cameraskin_09,R.mipmap.ccd_09,"CCD09");

    companion object {
        /**
         * Builds a new list on every call, so a caller can reorder or remove items without
         * affecting other callers. The order runs from BG_01 to BG_09, the same as the
         * declarations.
         */
        fun generateData(): MutableList<SkinEntity> {
            val list: MutableList<SkinEntity> = ArrayList()
            list.add(BG_01)
            list.add(BG_02)
            list.add(BG_03)
            list.add(BG_04)
            list.add(BG_05)
            list.add(BG_06)
            list.add(BG_07)
            list.add(BG_08)
            list.add(BG_09)
            return list
        }

        /**
         * 获取对象，未匹配时返回BG_01
         */
        fun getSkin(materialName: String): SkinEntity {
            // The string comparison is exact and case-sensitive. For example, "ccd03" matches
            // nothing and falls through to BG_01.
            return if (BG_01.materialName == materialName) {
                BG_01
            } else if (BG_02.materialName == materialName) {
                BG_02
            } else if (BG_03.materialName == materialName) {
                BG_03
            } else if (BG_04.materialName == materialName) {
                BG_04
            } else if (BG_05.materialName == materialName) {
                BG_05
            } else if (BG_06.materialName == materialName) {
                BG_06
            } else if (BG_07.materialName == materialName) {
                BG_07
            } else if (BG_08.materialName == materialName) {
                BG_08
            } else if (BG_09.materialName == materialName) {
                BG_09
            } else {
                BG_01
            }
        }
    }
}
