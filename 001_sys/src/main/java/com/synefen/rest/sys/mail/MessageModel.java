/*
 * Holds a plain-text short message: a type string, a single recipient and the body text. The
 * constructors build the body from templates chosen by EmailMsgType; types without a case leave
 * content null. Unlike EmailModel, it has no subject and no recipient list.
 */
package com.synefen.rest.sys.mail;

public class MessageModel {

  private String msgType;

  private String to;

  private String content;

  public MessageModel() {
  }

  /**
   * Covers six types; DECLINATURE, REPORTCASE and AUTHCODE get no content here. Argument use
   * differs from EmailModel: APPLYFOR ignores productName, and only INSURE_POLICY uses policyNum
   * and date.
   */
  public MessageModel(EmailMsgType type, String productName, String policyNum,
      String date) {
    switch (type) {
      case INSURE_POLICY:
        this.content =
            "尊敬的客户，您好！您投保的" + productName + "已经承保成功，保单号：" + policyNum + "，保单生效日期：" + date +
                "。如有疑问，请致电4005550199咨询。";
        break;
      case INSURE_POLICY_FAILD:
        this.content =
            "尊敬的客户，您好！您投保的" + productName + "承保失败，请及时致电4005550199进行咨询。";
        break;
      case APPLYFOR:
        this.content =
            "您好！有新订单生成！请及时登录保险保函网（" +
                "http://www.insurance-portal.example" + "）进行查看。";
        break;
      case PASSUNDERWRITING:
        this.content =
            "您好！保险公司已核保通过，请及时登录保险保函网（" +
                "http://www.insurance-portal.example" + "）进行查看。";
        break;
      case ACCOUNTPAID:
        this.content =
            "您好！用户已缴费，请及时登录保险保函网（" + "http://www.insurance-portal.example" +
                "）进行查看。";
        break;
      case UPLOADBACKLETTER:
        this.content =
            "您好！保险公司已上传保单、保函，请及时登录保险保函网（" + "http://www.insurance-portal.example" +
                "）进行查看。";
        break;
    }
  }

  /**
   * The verification code comes first; only AUTHCODE produces content, and any other type leaves
   * content null.
   */
  public MessageModel(String code, EmailMsgType type) {
    switch (type) {
      case AUTHCODE:
        this.content =
            "尊敬的客户，您的校验码：" + code + "，工作人员不会索取，请勿泄露。如有疑问，请致电4005550199咨询。";
        break;
    }
  }

  public String getTo() {
    return to;
  }

  public void setTo(String to) {
    this.to = to;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /**
   * Replaces the single recipient instead of appending, so after addTo("a") and then addTo("b")
   * only "b" remains.
   */
  public void addTo(String email) {
    setTo(email);
  }

  public String getMsgType() {
    return msgType;
  }

  /**
   * No constructor sets msgType, so callers must set it when they need a type.
   */
  public void setMsgType(String msgType) {
    this.msgType = msgType;
  }
}
