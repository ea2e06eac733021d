/*
 * Unit tests for building message texts: the subject and body of a policy email, and two SMS
 * texts, one for a failed policy and one for a verification code.
 */
package com.synefen.rest.sys.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MailModelTest {

  @Test
  void policyEmailHasSubjectAndDetails() {
    // Takes the message type, the product name, the policy number and the effective date, in that
    // order.
    EmailModel mail = new EmailModel(EmailMsgType.INSURE_POLICY, "履约保证保险", "P001", "2026-12-12");
    assertEquals("保单承保通知", mail.getSubject());
    assertTrue(mail.getContent().contains("您投保的履约保证保险已经承保成功，保单号：P001，保单生效日期：2026-12-12。"));
  }

  @Test
  void smsTexts() {
    MessageModel sms = new MessageModel(EmailMsgType.INSURE_POLICY_FAILD, "履约保证保险", null, null);
    assertEquals("尊敬的客户，您好！您投保的履约保证保险承保失败，请及时致电4005550199进行咨询。", sms.getContent());
    // This constructor takes the code first and then the message type.
    MessageModel code = new MessageModel("385216", EmailMsgType.AUTHCODE);
    assertTrue(code.getContent().startsWith("尊敬的客户，您的校验码：385216，"));
  }
}
