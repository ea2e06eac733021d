/*
 * Hashes and checks passwords stored as a hex salt followed by a hex SHA-1 digest. entryptPassword
 * draws 8 random salt bytes; validatePassword reads the salt back from the first 16 characters and
 * rehashes the plain password to compare.
 */
package com.synefen.core.service;

import org.apache.shiro.codec.Hex;
import org.apache.shiro.crypto.SecureRandomNumberGenerator;
import org.apache.shiro.crypto.hash.Sha1Hash;
import org.springframework.stereotype.Service;

/**
 * 系统服务：密码加密与校验
 */
@Service
public class SystemService {

  private static final int SALT_SIZE = 8;
  private static final int HASH_ITERATIONS = 1024;

  /**
   * 生成安全的密码：随机盐在前，其后为盐与密码的散列
   */
  public String entryptPassword(String plainPassword) {
    return hash(plainPassword, new SecureRandomNumberGenerator().nextBytes(SALT_SIZE).getBytes());
  }

  /**
   * 验证密码
   */
  public boolean validatePassword(String plainPassword, String password) {
    // Null input is rejected before any decoding, and so is a stored value of 16 characters or
    // fewer, which is too short to hold a salt and a digest; a well-formed stored value has 56
    // characters.
    return plainPassword != null && password != null && password.length() > SALT_SIZE * 2
        && password.equals(hash(plainPassword, Hex.decode(password.substring(0, SALT_SIZE * 2))));
  }

  private String hash(String plainPassword, byte[] salt) {
    // Salts the password and hashes it with 1024 SHA-1 iterations; the result is the 16 hex salt
    // characters followed by 40 hex digest characters.
    return Hex.encodeToString(salt) + new Sha1Hash(plainPassword, salt, HASH_ITERATIONS).toHex();
  }
}
