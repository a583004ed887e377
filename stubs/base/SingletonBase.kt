// Stand-in for the hybrid container's marker of a singleton that it exports.
package base

interface SingletonBase
