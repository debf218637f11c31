/*
 * Callback that receives a RequestEX through its single run method, which returns nothing.
 */
package Aldaren.HTTP;

public interface IRequestRunnable {
	public void run(RequestEX requestEX);
}
