/*
 * Lists the kinds of email and text-message notifications. Each constant gives its own body for
 * the two abstract methods: a numeric code as a string, from "0" to "8", and a Chinese display
 * name. The codes are written out per constant, so reordering the constants does not change them
 * the way it would change ordinal().
 */
package com.synefen.rest.sys.mail;

/**
 * 邮件类型枚举类
 */
public enum EmailMsgType {
  /**
   * 承保
   */
  INSURE_POLICY {
    // Implements the abstract getValue even without @Override; the INSURE_POLICY code is "0".
    public String getValue() {
      return "0";
    }

    @Override
    public String getName() {
      return "承保";
    }
  },
  /**
   * 承保失败
   */
  INSURE_POLICY_FAILD {
    public String getValue() {
      return "1";
    }

    @Override
    public String getName() {
      return "承保失败";
    }
  },
  /**
   * 报案
   */
  REPORTCASE {
    public String getValue() {
      return "2";
    }

    @Override
    public String getName() {
      return "报案";
    }
  },
  /**
   * 验证码
   */
  AUTHCODE {
    public String getValue() {
      return "3";
    }

    @Override
    public String getName() {
      return "验证码";
    }
  },
  /**
   * 申请确认
   */
  APPLYFOR {
    public String getValue() {
      return "4";
    }

    @Override
    public String getName() {
      return "申请确认";
    }
  },
  /**
   * 核保通过
   */
  PASSUNDERWRITING {
    public String getValue() {
      return "5";
    }

    @Override
    public String getName() {
      return "核保通过";
    }
  },
  /**
   * 缴费完成
   */
  ACCOUNTPAID {
    public String getValue() {
      return "6";
    }

    @Override
    public String getName() {
      return "缴费完成";
    }
  },
  /**
   * 保函上传
   */
  UPLOADBACKLETTER {
    public String getValue() {
      return "7";
    }

    @Override
    public String getName() {
      return "保函上传";
    }
  },
  /**
   * 放弃承保
   */
  DECLINATURE {
    public String getValue() {
      return "8";
    }

    @Override
    public String getName() {
      return "放弃承保";
    }
  };

  /**
   * Returns the constant's code as a string, for example "8" for DECLINATURE.
   */
  public abstract String getValue();

  /**
   * Returns the display name, which is the same text as the constant's Javadoc title.
   */
  public abstract String getName();
}
