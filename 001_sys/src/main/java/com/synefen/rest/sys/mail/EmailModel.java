/*
 * Holds one outgoing email: subject, a type string, To, Cc and Bcc address lists, an HTML body and
 * attachment paths. The constructors that take an EmailMsgType fill the subject and body from
 * fixed templates. All lists start empty, and getters return the live lists, so callers can add to
 * them in place. addTo and addFilePath recreate their list if a setter left it null.
 */
package com.synefen.rest.sys.mail;

import java.util.ArrayList;
import java.util.List;

public class EmailModel {
  /**
   * 主题
   */
  private String subject;
  /**
   * 邮件类型
   */
  private String emailType;
  /**
   * 收件人 to
   */
  private List<String> to = new ArrayList<>();
  /**
   * 抄送人
   */
  private List<String> cc = new ArrayList<>();
  /**
   * 密送人
   */
  private List<String> bcc = new ArrayList<>();
  /**
   * 内容
   */
  private String content;
  /**
   * 发送附件路径
   */
  private List<String> filePath = new ArrayList<>();

  public EmailModel() {
  }

  /**
   * Sets only subject and content; emailType stays null and every list stays empty.
   */
  public EmailModel(String subject, String content) {
    this.subject = subject;
    this.content = content;
  }

  /**
   * Only the types with a case below set subject and content; REPORTCASE and AUTHCODE leave both
   * null. How many arguments each template uses varies: INSURE_POLICY uses productName, policyNum
   * and date, DECLINATURE uses productName and policyNum, APPLYFOR and INSURE_POLICY_FAILD use
   * only productName, and the other three use none.
   */
  public EmailModel(EmailMsgType type, String productName, String policyNum,
      String date) {
    // Switching on a null type throws NullPointerException, so type is required.
    switch (type) {
      case INSURE_POLICY:
        this.subject = "保单承保通知";
        // Arguments are joined in by string concatenation, so a null productName shows up in the
        // body as the text null.
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">尊敬的客户，您好：" +
                "</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p style=\"text-indent:2em;\">您投保的" + productName +
                "已经承保成功，保单号：" + policyNum + "，保单生效日期：" + date + "。</p>"
                + "<p style=\"text-indent:2em;\">如有疑问，请致电400-555-0100咨询。</p>";
        break;
      case INSURE_POLICY_FAILD:
        this.subject = "保单承保失败通知";
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">尊敬的客户，您好：" +
                "</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p style=\"text-indent:2em;\">您投保的" + productName +
                "承保失败。</p><p style=\"text-indent:2em;\">请及时致电400-555-0100进行咨询。</p>";
        break;
      case APPLYFOR:
        this.subject = "客户保单申请通知";
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">您好：</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p " +
                "style=\"text-indent:2em;\">有新订单生成(产品：" + productName + ")！请及时登录保险保函网（" +
                "<a href='http://www.insurance-portal.example' target='_blank'>" +
                "http://www.insurance-portal.example</a>）进行查看。</p>";
        break;
      case DECLINATURE:
        this.subject = "订单拒保通知";
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">您好：</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p " +
                "style=\"text-indent:2em;\">订单号为：" + policyNum + "订单(产品：" + productName + ")保险公司已拒保！请及时登录保险保函网（<a href='" +
                "http://www.insurance-portal.example' target='_blank'>" +
                "http://www.insurance-portal.example</a>）进行查看。</p>";
        break;
      case PASSUNDERWRITING:
        this.subject = "保单核保通过通知";
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">您好：</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p " +
                "style=\"text-indent:2em;\">保险公司已核保通过，请及时登录保险保函网（<a href='" +
                "http://www.insurance-portal.example' target='_blank'>" +
                "http://www.insurance-portal.example</a>）进行查看。</p>";
        break;
      case ACCOUNTPAID:
        this.subject = "保单完成缴费通知";
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">您好：</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p " +
                "style=\"text-indent:2em;\">用户已缴费，请及时登录保险保函网（<a href='" +
                "http://www.insurance-portal.example" +
                "' target='_blank'>" + "http://www.insurance-portal.example" + "</a>）进行查看。</p>";
        break;
      case UPLOADBACKLETTER:
        this.subject = "保单保函上传通知";
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">您好：</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p " +
                "style=\"text-indent:2em;\">保险公司已上传保单、保函，请及时登录保险保函网（<a href='" +
                "http://www.insurance-portal.example' target='_blank'>" +
                "http://www.insurance-portal.example</a>）进行查看。</p>";
        break;
    }
  }

  /**
   * Only REPORTCASE gets a template here; no constructor sets emailType from the type, so callers
   * who need it must call setEmailType.
   */
  public EmailModel(EmailMsgType type) {

    /**
     * 枚举匹配
     */
    switch (type) {
      case REPORTCASE:
        this.subject = "报案";
        // The body is fixed text that includes no product or policy details.
        this.content =
            "<font color=\"#F18C1E\" style=\"font-family: '黑体';\">尊敬的客户，您好：" +
                "</font><br>&nbsp;&nbsp;&nbsp;&nbsp;<p style=\"text-indent:2em;\">您投保的" +
                "</p><p style=\"text-indent:2em;\">如有疑问，请致电400-555-0100咨询。</p>";
        break;
    }

  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getEmailType() {
    return emailType;
  }

  public void setEmailType(String emailType) {
    this.emailType = emailType;
  }

  public List<String> getTo() {
    return to;
  }

  /**
   * Replaces the list reference; a later addTo still works if null is passed, because addTo
   * recreates the list.
   */
  public void setTo(List<String> to) {
    this.to = to;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public List<String> getFilePath() {
    return filePath;
  }

  public void setFilePath(List<String> filePath) {
    this.filePath = filePath;
  }

  /**
   * Appends rather than replaces, so each call adds one more To recipient.
   */
  public void addTo(String email) {
    if (this.to == null) {
      this.to = new ArrayList<>();
    }
    this.to.add(email);
  }

  /**
   * Like addTo, but adds one more attachment path to the list.
   */
  public void addFilePath(String filePath) {
    if (this.filePath == null) {
      this.filePath = new ArrayList<>();
    }
    this.filePath.add(filePath);
  }

  public List<String> getCc() {
    return cc;
  }

  /**
   * Cc and Bcc have no add helper; callers add through getCc or getBcc, or replace the list here.
   */
  public void setCc(List<String> cc) {
    this.cc = cc;
  }

  public List<String> getBcc() {
    return bcc;
  }

  public void setBcc(List<String> bcc) {
    this.bcc = bcc;
  }
}
