/*
 * Builds HTML markup strings: a table made from column headers plus one row per list element, with
 * cells supplied by a TableRowModel, along with small tag helpers.
 */
package no.ixletia.text;

import java.util.Iterator;
import java.util.List;

import no.ixletia.util.AssertUtil;

public class HTMLUtils {

  private HTMLUtils() {
    /* Static */
  }



	/**
	 * Each tag and each cell text goes on its own line, indented two spaces per nesting level,
	 * with the header row first.
	 */
	public static String getHTMLTable(String[] columnHeaders, List rows, TableRowModel tableRowModel) {
    AssertUtil.assertNotNull(columnHeaders);
    AssertUtil.assertNotNull(rows);
    AssertUtil.assertNotNull(tableRowModel);

    String table = "table";
    String tr = "tr";
    String th = "th";
    String td = "td";
    IndentationStringBuffer sb = new IndentationStringBuffer("  ");
    sb.append(0, startTag(table));
		sb.append(1, startTag(tr));
		for (int i = 0; i < columnHeaders.length; i++) {
      sb.append(2, startTag(th));
      sb.append(3, columnHeaders[i]);
      sb.append(2, endTag(th));
		}
		sb.append(1, endTag(tr));
		Iterator i = rows.iterator();
		while (i.hasNext()) {
      sb.append(1, startTag(tr));
			Object row = i.next();
			// Every row gets exactly columnHeaders.length cells, with j passed to getCell as the
			// column index, and a null cell fails the not-null check in
			// IndentationStringBuffer.append.
			for (int j = 0; j < columnHeaders.length; j++) {
        sb.append(2, startTag(td));
        sb.append(3, tableRowModel.getCell(row, j));
        sb.append(2, endTag(td));
			}
			sb.append(1, endTag(tr));
		}
    sb.append(0, endTag(table));
    return sb.toString();
	}

  public static String startTag(String elementName) {
		return "<" + elementName + ">";
	}

  public static String endTag(String elementName) {
		return "</" + elementName + ">";
	}

  /**
   * Leaves the tag open so that attributes can follow, and closeTag then supplies the closing
   * angle bracket.
   */
  public static String openStartTag(String elementName) {
    return "<" + elementName + " ";
  }

  public static String closeTag() {
    return ">";
  }
}
