CREATE TABLE sys_user (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  web_user_id BIGINT,
  login_name VARCHAR(100),
  login_password VARCHAR(100),
  email VARCHAR(100),
  telephone VARCHAR(32),
  login_flag CHAR(1),
  login_ip VARCHAR(64),
  login_date TIMESTAMP,
  login_browser VARCHAR(64),
  login_os VARCHAR(64)
);
