/*
 * Supplies the cell text for a given row object and zero-based column.
 */
package no.ixletia.text;

public interface TableRowModel {

  public String getCell(Object obj, int column);

}
