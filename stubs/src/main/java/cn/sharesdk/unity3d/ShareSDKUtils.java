// Stand-in for the sharing SDK's Unity bridge, a sharing and sign-in service that is not rebuilt here.
package cn.sharesdk.unity3d;

public class ShareSDKUtils {
	public static void prepare() {
	}
}
