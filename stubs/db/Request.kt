// Stand-in for the hybrid web container's cache request (what a cache interceptor chain passes on).
package db

class Request
