/*
 * Declares an empty final class with no fields or methods.
 */
package app.transfer.placeholder;

public final class ReceiveStatusModel {
}
