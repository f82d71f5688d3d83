/*
 * Accumulates lines of text, each prefixed by the indentation string repeated once per level and
 * ended with a newline.
 */
package no.ixletia.text;

import no.ixletia.util.AssertUtil;

public class IndentationStringBuffer {

  private final StringBuffer stringBuffer;
  private final String levelIndentation;



  public IndentationStringBuffer(String levelIndentation) {
    stringBuffer = new StringBuffer();
    AssertUtil.assertNotNull(levelIndentation);
    this.levelIndentation = levelIndentation;
  }

  public void append(int level, String string) {
    // Level zero gives no indentation, while negative levels and null strings are rejected.
    AssertUtil.assertAboveOrEqual(level, 0);
    AssertUtil.assertNotNull(string);
    stringBuffer.append(getIndentation(level));
    stringBuffer.append(string);
    stringBuffer.append("\n");
  }

  @Override
  public String toString() {
    return stringBuffer.toString();
  }

  private String getIndentation(int level) {
    StringBuffer sb = new StringBuffer();
    // With two spaces as the indentation and level 3, this yields six spaces.
    for (int i = 0; i < level; i++) {
      sb.append(levelIndentation);
    }
    return sb.toString();
  }

}
