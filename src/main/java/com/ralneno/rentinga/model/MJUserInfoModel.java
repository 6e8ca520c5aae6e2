/*
 * Holds a user's full profile: account and contact fields, birthday, identity and student states,
 * whether WeChat and Alipay are linked, the real name, identity number and sex, an emergency
 * contact, and a roommate. All fields are set one by one with no checks, and no field is derived
 * from another.
 */
package com.ralneno.rentinga.model;

/**
 * 用户详情
 */
public class MJUserInfoModel {

    /**
     * The key here is named id, while MJUserDataModel and other models name it userId.
     */
    private int id;
    private String username;
    private String nickName;
    private String phone;
    /**
     * sex is an int while realSex is a String; the two are stored separately and nothing here
     * keeps them consistent.
     */
    private int sex;
    private String avatarUrl;
    /**
     * birthday is a long with no unit fixed here; it is 0 until set.
     */
    private long birthday;
    /**
     * idState, idStep and studentState here are separate from the same-named fields in
     * MJUserDataModel and are not synced with them.
     */
    private boolean idState;
    private int idStep;
    private boolean studentState;
    /**
     * weixinAssoc and alipayAssoc are independent flags that start false.
     */
    private boolean weixinAssoc;
    private boolean alipayAssoc;
    private String fullName;
    /**
     * identificaiton and roommateIdentificaiton are spelled this way in both the fields and the
     * accessor names, unlike identification in MJIDCardInfoModel, so values must be copied between
     * the two classes by hand.
     */
    private String identificaiton;
    private String realSex;
    /**
     * The three emergency fields are separate strings; nothing requires them to be all set or all
     * empty.
     */
    private String emergencyRelation;
    private String emergencyContacter;
    private String emergencyPhone;
    /**
     * The roommate name, phone and identity number are likewise stored independently, and each may
     * be null.
     */
    private String roommateName;
    private String roommatePhone;
    private String roommateIdentificaiton;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public boolean isIdState() {
        return idState;
    }

    public void setIdState(boolean idState) {
        this.idState = idState;
    }

    public int getIdStep() {
        return idStep;
    }

    public void setIdStep(int idStep) {
        this.idStep = idStep;
    }

    public boolean isStudentState() {
        return studentState;
    }

    public void setStudentState(boolean studentState) {
        this.studentState = studentState;
    }

    public boolean isWeixinAssoc() {
        return weixinAssoc;
    }

    public void setWeixinAssoc(boolean weixinAssoc) {
        this.weixinAssoc = weixinAssoc;
    }

    public boolean isAlipayAssoc() {
        return alipayAssoc;
    }

    public void setAlipayAssoc(boolean alipayAssoc) {
        this.alipayAssoc = alipayAssoc;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdentificaiton() {
        return identificaiton;
    }

    public void setIdentificaiton(String identificaiton) {
        this.identificaiton = identificaiton;
    }

    public String getRealSex() {
        return realSex;
    }

    public void setRealSex(String realSex) {
        this.realSex = realSex;
    }

    public String getEmergencyRelation() {
        return emergencyRelation;
    }

    public void setEmergencyRelation(String emergencyRelation) {
        this.emergencyRelation = emergencyRelation;
    }

    public String getEmergencyContacter() {
        return emergencyContacter;
    }

    public void setEmergencyContacter(String emergencyContacter) {
        this.emergencyContacter = emergencyContacter;
    }

    public String getEmergencyPhone() {
        return emergencyPhone;
    }

    public void setEmergencyPhone(String emergencyPhone) {
        this.emergencyPhone = emergencyPhone;
    }

    public String getRoommateName() {
        return roommateName;
    }

    public void setRoommateName(String roommateName) {
        this.roommateName = roommateName;
    }

    public String getRoommatePhone() {
        return roommatePhone;
    }

    public void setRoommatePhone(String roommatePhone) {
        this.roommatePhone = roommatePhone;
    }

    public String getRoommateIdentificaiton() {
        return roommateIdentificaiton;
    }

    public void setRoommateIdentificaiton(String roommateIdentificaiton) {
        this.roommateIdentificaiton = roommateIdentificaiton;
    }
}
