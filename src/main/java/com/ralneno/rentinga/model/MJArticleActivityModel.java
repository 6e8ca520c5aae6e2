/*
 * Plain bean of one feed article. It holds avatarUrl, nickName, apartmentName and logoUrl side by
 * side, with nothing tying them to role, plus content, createTime and articleUrl.
 */
package com.ralneno.rentinga.model;

/**
 * 生活圈文章 (role 10 公寓, 100 用户)
 */
public class MJArticleActivityModel {

    /**
     * Defaults to 0, which is neither of the listed roles.
     */
    private int role;
    private String avatarUrl;
    private String apartmentName;
    private String nickName;
    private String content;
    /**
     * A bare long whose unit is not fixed here.
     */
    private long createTime;
    private String logoUrl;
    /**
     * Held as plain text; nothing here checks it.
     */
    private String articleUrl;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }
}
