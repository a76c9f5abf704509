/*
 * Stand-in for androidx.room.rxjava3.EmptyResultSetException from androidx.room:room-rxjava3
 * (not served here): the error RxRoom.createSingle gives when a query has no result.
 */
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
