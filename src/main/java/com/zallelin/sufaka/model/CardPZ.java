/*
 * Holds a card setup for an enterprise: name, discount, chosen image id, a discount flag, a
 * creator flag and the images offered. CardImagesBean describes one image by id, full and
 * thumbnail source, and a selected flag.
 */
package com.zallelin.sufaka.model;

import java.util.List;

public class CardPZ {
    private String enterpriseId;
    private String cardName;
    /**
     * The discount is kept as a string, so no range or format is checked here.
     */
    private String discount;
    /**
     * A plain int, so it is 0 when never set; nothing here ties it to the imageId of an entry in
     * cardImages.
     */
    private int cardImageId;
    private boolean isDiscountUsable;
    private List<CardImagesBean> cardImages;

    /**
     * 是否创建卡
     */
    private String isFounder;


    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getCardImageId() {
        return cardImageId;
    }

    public void setCardImageId(int cardImageId) {
        this.cardImageId = cardImageId;
    }

    public String getIsFounder() {
        return isFounder;
    }

    public void setIsFounder(String isFounder) {
        this.isFounder = isFounder;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public boolean isDiscountUsable() {
        return isDiscountUsable;
    }

    public void setDiscountUsable(boolean discountUsable) {
        isDiscountUsable = discountUsable;
    }

    public List<CardImagesBean> getCardImages() {
        return cardImages;
    }

    public void setCardImages(List<CardImagesBean> cardImages) {
        this.cardImages = cardImages;
    }

    /**
     * Static nested class, so an image entry can be created without a CardPZ instance.
     */
    public static class CardImagesBean {
        private int imageId;
        private String imageSrc;
        private String thumbImageSrc;

        /**
         * Not filled by any constructor; it stays false until setSelected is called.
         */
        private boolean selected;

        public int getImageId() {
            return imageId;
        }

        public void setImageId(int imageId) {
            this.imageId = imageId;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public void setImageSrc(String imageSrc) {
            this.imageSrc = imageSrc;
        }

        public String getThumbImageSrc() {
            return thumbImageSrc;
        }

        public void setThumbImageSrc(String thumbImageSrc) {
            this.thumbImageSrc = thumbImageSrc;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
