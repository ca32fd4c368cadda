package com.pet.online.city.bean;

import com.pet.online.bean.article.detail.DetailCommentListJson;
import com.pet.online.login.bean.PetConsumerInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 描述：宠物求助所有类bean
 */
public class PetHelpAllBean implements Serializable
{
    /**
     * Java checks this identifier on deserialization, so changing it breaks loading of objects
     * written with the present value.
     */
    private static final long serialVersionUID = 139401117408239533L;

    private String id; // ID
    private String accountId; // 用户ID
    private String helpTitle; // 标题
    private String helpContent; // 内容
    private String helpImg; // 图片
    /**
     * Counts are kept as strings, so "3" + 1 gives "31", not 4. Parse them first, guarding against
     * null.
     */
    private String helpUps; // 点赞数
    private String helpComments; // 评论数
    /**
     * DetailCommentListJson must be Serializable, or writing an instance with comments set throws
     * NotSerializableException.
     */
    private List<DetailCommentListJson> commentList; // 评论表
    /**
     * N means listed and Y delisted. This flag is separate from helpDeleteFlag.
     */
    private String helpFlag; // 动态状态  N上架   Y下架
    /**
     * N means liked and Y means the like withdrawn. The class stores the letter only.
     */
    private String helpUpsFlag; // 点赞状态  N点赞   Y取消点赞
    /**
     * Per the note, N means delete and Y already deleted. Both letters are stored without checks.
     */
    private String helpDeleteFlag; // 删除状态  N删除    Y已删除
    private String createTime; // 创建时间

    /**
     * PetConsumerInfoBean must be Serializable for an instance with account set to serialize.
     */
    private PetConsumerInfoBean account; // 用户信息
    /**
     * The list holds this same type, so serialization walks the whole tree. A child that refers
     * back to its parent is written once and restored as a shared back-reference.
     */
    private List<PetHelpAllBean> listChild; // 当前用户的求助

    /**
     * This display text is set separately and is not computed from createTime here, so the two can
     * disagree.
     */
    private String titleDate; // Recyclerview标题精简时间
    /**
     * The tag is a single-letter string that is stored as given, and the class accepts any value.
     */
    private String helpSign; // 标签  P宠物  A养生  M母婴  D日用品  F粮品  T游玩  M医疗  W新闻  C洗沐  O其他

    /**
     * This UI selection state defaults to false. It is not transient, so it is serialized with the
     * data.
     */
    private boolean isSelect ;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 获取 ID
     * @return id ID
     */
    public String getId()
    {
        return id;
    }
    /**
     * 设置 ID
     * @param id ID
     */
    public void setId(String id)
    {
        this.id = id;
    }
    /**
     * 获取 用户ID
     * @return accountId 用户ID
     */
    public String getAccountId()
    {
        return accountId;
    }
    /**
     * 设置 用户ID
     * @param accountId 用户ID
     */
    public void setAccountId(String accountId)
    {
        this.accountId = accountId;
    }
    /**
     * 获取 标题
     * @return helpTitle 标题
     */
    public String getHelpTitle()
    {
        return helpTitle;
    }
    /**
     * 设置 标题
     * @param helpTitle 标题
     */
    public void setHelpTitle(String helpTitle)
    {
        this.helpTitle = helpTitle;
    }
    /**
     * 获取 内容
     * @return helpContent 内容
     */
    public String getHelpContent()
    {
        return helpContent;
    }
    /**
     * 设置 内容
     * @param helpContent 内容
     */
    public void setHelpContent(String helpContent)
    {
        this.helpContent = helpContent;
    }
    /**
     * 获取 图片
     * @return helpImg 图片
     */
    public String getHelpImg()
    {
        return helpImg;
    }
    /**
     * 设置 图片
     * @param helpImg 图片
     */
    public void setHelpImg(String helpImg)
    {
        this.helpImg = helpImg;
    }
    /**
     * 获取 点赞数
     * @return helpUps 点赞数
     */
    public String getHelpUps()
    {
        return helpUps;
    }
    /**
     * 设置 点赞数
     * @param helpUps 点赞数
     */
    public void setHelpUps(String helpUps)
    {
        this.helpUps = helpUps;
    }
    /**
     * 获取 评论数
     * @return helpComments 评论数
     */
    public String getHelpComments()
    {
        return helpComments;
    }
    /**
     * 设置 评论数
     * @param helpComments 评论数
     */
    public void setHelpComments(String helpComments)
    {
        this.helpComments = helpComments;
    }
    /**
     * 获取 评论表
     * @return commentList 评论表
     */
    public List<DetailCommentListJson> getCommentList()
    {
        return commentList;
    }
    /**
     * 设置 评论表
     * @param commentList 评论表
     */
    public void setCommentList(List<DetailCommentListJson> commentList)
    {
        this.commentList = commentList;
    }
    /**
     * 获取 动态状态  N上架   Y下架
     * @return helpFlag 动态状态  N上架   Y下架
     */
    public String getHelpFlag()
    {
        return helpFlag;
    }
    /**
     * 设置 动态状态  N上架   Y下架
     * @param helpFlag 动态状态  N上架   Y下架
     */
    public void setHelpFlag(String helpFlag)
    {
        this.helpFlag = helpFlag;
    }
    /**
     * 获取 点赞状态  N点赞   Y取消点赞
     * @return helpUpsFlag 点赞状态  N点赞   Y取消点赞
     */
    public String getHelpUpsFlag()
    {
        return helpUpsFlag;
    }
    /**
     * 设置 点赞状态  N点赞   Y取消点赞
     * @param helpUpsFlag 点赞状态  N点赞   Y取消点赞
     */
    public void setHelpUpsFlag(String helpUpsFlag)
    {
        this.helpUpsFlag = helpUpsFlag;
    }
    /**
     * 获取 删除状态  N删除    Y已删除
     * @return helpDeleteFlag 删除状态  N删除    Y已删除
     */
    public String getHelpDeleteFlag()
    {
        return helpDeleteFlag;
    }
    /**
     * 设置 删除状态  N删除    Y已删除
     * @param helpDeleteFlag 删除状态  N删除    Y已删除
     */
    public void setHelpDeleteFlag(String helpDeleteFlag)
    {
        this.helpDeleteFlag = helpDeleteFlag;
    }
    /**
     * 获取 创建时间
     * @return createTime 创建时间
     */
    public String getCreateTime()
    {
        return createTime;
    }
    /**
     * 设置 创建时间
     * @param createTime 创建时间
     */
    public void setCreateTime(String createTime)
    {
        this.createTime = createTime;
    }
    /**
     * 获取 用户信息
     * @return account 用户信息
     */
    public PetConsumerInfoBean getAccount()
    {
        return account;
    }
    /**
     * 设置 用户信息
     * @param account 用户信息
     */
    public void setAccount(PetConsumerInfoBean account)
    {
        this.account = account;
    }
    /**
     * 获取 当前用户的求助
     * @return listChild 当前用户的求助
     */
    public List<PetHelpAllBean> getListChild()
    {
        return listChild;
    }
    /**
     * 设置 当前用户的求助
     * @param listChild 当前用户的求助
     */
    public void setListChild(List<PetHelpAllBean> listChild)
    {
        this.listChild = listChild;
    }
    /**
     * 获取 Recyclerview标题精简时间
     * @return titleDate Recyclerview标题精简时间
     */
    public String getTitleDate()
    {
        return titleDate;
    }
    /**
     * 设置 Recyclerview标题精简时间
     * @param titleDate Recyclerview标题精简时间
     */
    public void setTitleDate(String titleDate)
    {
        this.titleDate = titleDate;
    }
    /**
     * 获取 标签  P宠物  A养生  M母婴  D日用品   T游玩  M医疗  W新闻  C洗沐  O其他
     * @return helpSign 标签
     */
    public String getHelpSign() {
        return helpSign;
    }

    /**
     * 设置 标签  P宠物  A养生  M母婴  D日用品   T游玩  M医疗  W新闻  C洗沐  O其他
     * @param helpSign 标签
     */
    public void setHelpSign(String helpSign)
    {
        this.helpSign = helpSign;
    }

    /**
     * listChild and isSelect are left out, so nested help entries never print. commentList and
     * account are expanded through their own toString.
     */
    @Override
    public String toString()
    {
        return "PetHelpAllBean{" + "id='"
                + id + '\'' + ", accountId='"
                + accountId + '\'' + ", helpTitle='"
                + helpTitle + '\'' + ", helpContent='"
                + helpContent + '\'' + ", helpImg='"
                + helpImg + '\'' + ", helpUps='"
                + helpUps + '\'' + ", helpComments='"
                + helpComments + '\'' + ", commentList="
                + commentList + ", helpFlag='"
                + helpFlag + '\'' + ", helpUpsFlag='"
                + helpUpsFlag + '\'' + ", helpDeleteFlag='"
                + helpDeleteFlag + '\'' + ", createTime='"
                + createTime + '\'' + ", account="
                + account + ", titleDate='"
                + titleDate + '\'' + ", helpSign='"
                + helpSign + '\''+ '}';
    }
}
