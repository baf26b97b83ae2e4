/*
 * Serializable bean for one user's account data: identity and login fields, role, profile, gold
 * amounts, VIP state and a nested CoinRepairInfo price set. Every field is read and written
 * through plain accessors with no checks, so values are whatever the caller or deserializer
 * supplies. isAdmin derives its answer from roleType alone, and toString prints only part of the
 * fields.
 */
package com.briletec.model;

import com.briletec.model.coin.CoinRepairInfo;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String id;
    private String userId;
    /**
     * Primitive int, so it reads 0 when never set; no range of values is enforced here.
     */
    private int activated;
    private String createBy;
    /**
     * Boxed Long, unlike the primitive times in the coin and repair beans, so it can be null, and
     * unboxing a null getCreateAt() into a long throws NullPointerException; updateAt behaves the
     * same way.
     */
    private Long createAt;
    private String updateBy;
    private Long updateAt;
    private String authId;
    private String phone;
    private String avatar;
    private String nickname;
    private String gender;
    private String unionid;
    private String openid;
    /**
     * token and accessToken are two independent strings; nothing here copies one into the other.
     */
    private String token;
    private String roleId;
    private String roleName;
    private String roleType;
    private String accessToken;
    private String keyCode;
    private String name;
    /**
     * goldBalance, gold and useGold are separate longs with no link kept between them: setting one
     * never changes another, and nothing stops negative values.
     */
    private long goldBalance;
    private boolean vip;
    /**
     * Held as a String, not a time type, so any comparison or parsing is left to callers.
     */
    private String expired;
    private long gold;
    private long useGold;

    /**
     * Price set returned by getUnitPrice; null until setUnitPrice is called.
     */
    private CoinRepairInfo unitPrice;

    public String getAccessToken() {
        return accessToken;
    }

    public int getActivated() {
        return activated;
    }

    public String getAuthId() {
        return authId;
    }

    public String getAvatar() {
        return avatar;
    }

    public Long getCreateAt() {
        return createAt;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getExpired() {
        return expired;
    }

    public String getGender() {
        return gender;
    }

    public long getGold() {
        return gold;
    }

    public long getGoldBalance() {
        return goldBalance;
    }

    public String getId() {
        return id;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public CoinRepairInfo getUnitPrice() {
        return unitPrice;
    }

    public Long getUpdateAt() {
        return updateAt;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUseGold() {
        return useGold;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Exact, case-sensitive match of roleType against "ADMIN", so "admin" or a null roleType both
     * give false; calling equals on the literal avoids a NullPointerException when roleType is
     * null. roleId and roleName play no part.
     */
    public boolean isAdmin() {
        if ("ADMIN".equals(roleType)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports only the stored flag; it does not consult expired.
     */
    public boolean isVip() {
        return vip;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateAt(Long createAt) {
        this.createAt = createAt;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGold(long gold) {
        this.gold = gold;
    }

    public void setGoldBalance(long goldBalance) {
        this.goldBalance = goldBalance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUnitPrice(CoinRepairInfo unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdateAt(Long updateAt) {
        this.updateAt = updateAt;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUseGold(long useGold) {
        this.useGold = useGold;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    /**
     * Prints id through keyCode in declaration order; name, goldBalance, vip, expired, gold,
     * useGold and unitPrice are left out, and null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", activated=" + activated +
                ", createBy='" + createBy + '\'' +
                ", createAt=" + createAt +
                ", updateBy='" + updateBy + '\'' +
                ", updateAt=" + updateAt +
                ", authId='" + authId + '\'' +
                ", phone='" + phone + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", gender='" + gender + '\'' +
                ", unionid='" + unionid + '\'' +
                ", openid='" + openid + '\'' +
                ", token='" + token + '\'' +
                ", roleId='" + roleId + '\'' +
                ", roleName='" + roleName + '\'' +
                ", roleType='" + roleType + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", keyCode='" + keyCode + '\'' +
                '}';
    }


}
