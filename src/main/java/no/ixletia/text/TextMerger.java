package no.ixletia.text;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import no.ixletia.exception.IxletiaException;
import no.ixletia.util.AssertUtil;

/**
 * A TextMerger collects keys and values. When a value is fetched, every key
 * enclosed in square brackets inside it is replaced by that key's value,
 * resolved recursively.
 *
 * A circular reference, an undefined key or an unterminated key causes a
 * IxletiaException.
 */
public class TextMerger {

  private static final String KEY_START = "[";
  private static final String KEY_END = "]";

  private final Map map = new HashMap();



  public void put(String key, String value) {
    AssertUtil.assertNotNull(key);
    AssertUtil.assertNotNull(value);
    map.put(key, value);
  }

  public String get(String key) {
    AssertUtil.assertNotNull(key);
    return privateGet(key, new HashSet());
  }

  /**
   * evaluatedKeys holds only the keys on the current resolution path. Removing a key on success
   * lets "[a][a]" resolve a twice without being reported as circular.
   */
  private String privateGet(String key, Set evaluatedKeys) {
    if (evaluatedKeys.contains(key)) {
      throw new IxletiaException("cicular reference: " + key);
    }
    evaluatedKeys.add(key);
    String string = (String)map.get(key);
    if (string == null) {
      throw new IxletiaException("no value defined for key: " + key);
    }
    StringBuffer sb = new StringBuffer();
    boolean searchForStart = true;
    int keyStart = 0;
    int lastKeyEnd = 0;
    for (int index = 0; index < string.length(); index++) {
      if (searchForStart) {
        // After a "[", further "[" belong to the key, so "[a[b]" looks up key "a[b".
        if (string.startsWith(KEY_START, index)) {
          keyStart = index;
          searchForStart = false;
        }
      } else {
        if (string.startsWith(KEY_END, index)) {
          // Copies the literal text between the previous key and this one.
          sb.append(string.substring(lastKeyEnd, keyStart));
          sb.append(privateGet(string.substring(keyStart + 1, index), evaluatedKeys));
          lastKeyEnd = index + 1;
          searchForStart = true;
        }
      }
    }
    // A "]" outside a key is kept literally. With b = "x" and a = "<[b]>", get("a") gives "<x>".
    if (searchForStart) {
      sb.append(string.substring(lastKeyEnd));
      evaluatedKeys.remove(key);
      return sb.toString();
    } else {
      throw new IxletiaException("key not terminated: " + string.substring(keyStart));
    }
  }

}
