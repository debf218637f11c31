/*
 * Stores a begin boundary, an end boundary and a content byte array in private fields set only by
 * the constructor, with no accessors to read them back.
 */
package Aldaren.HTTP.Protocol;

public class MutiPartData {
	@SuppressWarnings("unused")
	private String _beginBoundary = "";
	@SuppressWarnings("unused")
	private String _endBoundary = "";
	@SuppressWarnings("unused")
	private byte[] _content;
	
	public MutiPartData(String beginBoundary,String endBoundary,byte[] content) {
		_beginBoundary = beginBoundary;
		_endBoundary = endBoundary;
		// The array reference is kept as given, not copied, so later changes by the caller show
		// through.
		_content = content;				
	} 
}
