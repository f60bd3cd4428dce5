/*
 * Names the ad slots the custom-ad setup fills; ALL covers every slot.
 */
package com.AldaRen.PhotoVideoMakerWithSong.videoslideshow;

public enum CustomAdsFor {
    PICK_IMAGE_DETAIL, PICK_IMAGE_STICKER, PICK_IMAGE_CATEGORY, ALL
}
