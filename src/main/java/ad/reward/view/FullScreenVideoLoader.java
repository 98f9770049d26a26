/*
 * Declares an empty public class in the reward view package.
 */
package ad.reward.view;

public class FullScreenVideoLoader {}
